/*
 * A checked exception type with no fields or constructors of its own.
 */
package com.zenlalia.gui.account.activities;

public class FormNotValidException extends Exception {
}
