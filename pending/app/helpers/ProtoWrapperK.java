/*
 * Final subclass whose only job is passing its constructor argument to the protobuf base.
 */
package app.helpers;

public final class ProtoWrapperK extends com.google.protobuf.r_2 {
   public ProtoWrapperK(com.google.protobuf.t_2 t) {
      super(t);
   }
}
