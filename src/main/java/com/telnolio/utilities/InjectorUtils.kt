/*
 * Declares an empty singleton object with no members.
 */
package com.telnolio.utilities

object InjectorUtils
