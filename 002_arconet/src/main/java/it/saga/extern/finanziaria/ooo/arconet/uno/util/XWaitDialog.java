package it.saga.extern.finanziaria.ooo.arconet.uno.util;

import com.sun.star.lib.uno.typeinfo.MethodTypeInfo;
import com.sun.star.lib.uno.typeinfo.TypeInfo;

/**
 * Adding or reordering methods requires matching UNOTYPEINFO entries with consecutive indices.
 */
public interface XWaitDialog extends com.sun.star.uno.XInterface
{
	// UNO type information, one entry per method in interface order
	public static final TypeInfo[] UNOTYPEINFO = {
		new MethodTypeInfo( "init", 0, 0 ),
		new MethodTypeInfo( "show", 1, 0 ),
		new MethodTypeInfo( "hide", 2, 0 )
	};

	// Methods
	public void init( java.lang.Object the_document );
	
	public void show( java.lang.String the_message );

	public void hide();
}
