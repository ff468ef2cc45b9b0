package com.valdeza.reach.util;

/**
 * An error whose message is meant for the user; UIHelper.getErrorMsg shows it instead of the
 * generic network error.
 */
public class CustomException extends Exception {
    public String message;

    public CustomException(String message) {
        super(message);
        this.message = message;
    }
}
