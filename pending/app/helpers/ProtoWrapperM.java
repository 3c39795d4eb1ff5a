/*
 * Final subclass whose only code forwards its single constructor argument to the protobuf base
 * class.
 */
package app.helpers;

public final class ProtoWrapperM extends com.google.protobuf.r_2 {
   public ProtoWrapperM(com.google.protobuf.t_2 t) {
      super(t);
   }
}
