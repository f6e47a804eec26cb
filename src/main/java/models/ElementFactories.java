/*
 * Static field specs: a GenericFieldSpec over GenericAccessor and a FieldSpec over
 * DefaultAccessor, which SpacingDefault builds on.
 */
package models;

import format.FieldAccessor;
import format.FieldSpec;
import format.GenericFieldSpec;

public abstract class ElementFactories {

    public static final GenericFieldSpec genericSpec = new GenericFieldSpec( new FieldAccessor(GenericAccessor.INSTANCE), null, 14);

    public static final FieldSpec defaultSpec = new FieldSpec( new FieldAccessor( DefaultAccessor.INSTANCE), 12, null, 56);

}
