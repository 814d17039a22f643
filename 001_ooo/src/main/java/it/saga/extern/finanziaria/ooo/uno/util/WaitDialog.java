/*
 * Declares an empty final class with no fields or methods.
 */
package it.saga.extern.finanziaria.ooo.uno.util;

public final class WaitDialog {
}
