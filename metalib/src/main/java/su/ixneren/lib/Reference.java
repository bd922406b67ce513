/*
 * Holds the mod's identifying strings as static constants, with the resource prefix and both proxy
 * class names built from the mod id and group.
 */
package su.ixneren.lib;

public class Reference {

    public static final String MOD_ID = "metalib";
    public static final String NAME = "MetaLib";
    public static final String VERSION = "2.0.0";
    public static final String MOD_GROUP = "su.ixneren.lib";
    public static final String DEPENDENCIES = "";
    /**
     * Lowercasing "metalib" leaves it unchanged, so this yields "metalib:".
     */
    public static final String RESOURCE_PREFIX = MOD_ID.toLowerCase() + ":";

    public static final String CLIENT_PROXY_LOCATION = MOD_GROUP + ".proxy.ClientProxy";
    public static final String COMMON_PROXY_LOCATION = MOD_GROUP + ".proxy.CommonProxy";

}
