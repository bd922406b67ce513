package su.ixneren.lib.api.models.resource;

import java.util.ArrayList;
import java.util.List;

import su.ixneren.lib.api.models.IGeoLocation;

/**
 * Every model, animation and settings location created on the client, by type.
 */
public class MetaModelCache {
    public static final List<IGeoLocation> MODELS = new ArrayList<>();
    public static final List<IGeoLocation> ANIMATIONS = new ArrayList<>();
    public static final List<IGeoLocation> SETTINGS = new ArrayList<>();
}
