/*
 * Declares an empty public class with no fields or methods.
 */
package com.zaltato.librarymsspro;

public class ToastHandler {
}
