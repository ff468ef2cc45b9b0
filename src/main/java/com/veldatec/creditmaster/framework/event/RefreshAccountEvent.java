package com.veldatec.creditmaster.framework.event;

/**
 * Asks the account screen to reload; it carries no data.
 */
public class RefreshAccountEvent {
}
