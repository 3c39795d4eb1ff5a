/*
 * Final subclass that only hands its constructor argument straight through to the protobuf base
 * class.
 */
package app.helpers;

public final class ProtoWrapperO extends com.google.protobuf.r_2 {
   public ProtoWrapperO(com.google.protobuf.t_2 t) {
      super(t);
   }
}
