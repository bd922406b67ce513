// Stand-in for ElegantNetworking's IByteBufSerializable (hohserg.elegant.networking), which is not served.
package hohserg.elegant.networking.api;

/** A packet that its serializer writes to and reads from a ByteBuf. */
public interface IByteBufSerializable {
}
