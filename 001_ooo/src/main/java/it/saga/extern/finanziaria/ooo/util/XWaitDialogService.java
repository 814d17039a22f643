/*
 * Declares the UNO interface for a wait dialog, meant to be called as init with a document, then
 * show with a message, then hide.
 */
package it.saga.extern.finanziaria.ooo.util;

public interface XWaitDialogService extends com.sun.star.uno.XInterface
{
    /**
     * Method type info for the UNO runtime; the indexes 0 to 2 follow the declaration order of
     * init, show and hide.
     */
    static public com.sun.star.lib.uno.typeinfo.TypeInfo UNOTYPEINFO[] =
    {
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("init",0,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("show",1,0),
        new com.sun.star.lib.uno.typeinfo.MethodTypeInfo("hide",2,0)
    };

    public void init(Object document);
    
    public void show(String message);
    
    public void hide();
}
