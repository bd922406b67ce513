// Stand-in for ElegantNetworking's @SerializerMark (hohserg.elegant.networking), which is not served.
package hohserg.elegant.networking.impl;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** Marks a generated ISerializer and names the packet class it writes and reads. */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SerializerMark {
    Class<?> packetClass();
}
