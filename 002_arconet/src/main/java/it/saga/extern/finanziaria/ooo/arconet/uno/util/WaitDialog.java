/*
 * Declares an empty final class that has no fields or methods.
 */
package it.saga.extern.finanziaria.ooo.arconet.uno.util;

public final class WaitDialog
{
}
