/*
 * Describes a model-related resource by mod id, directory and name, and resolves it to a
 * ResourceLocation whose extension comes from its type. Each constructor call passes a task to
 * Invoke.client that adds the new object to the MetaModelCache list for its type; a TEXTURE
 * location is added to no list. The object is added before set() fills its fields, so the cache
 * holds the same instance that the fluent setters change later.
 */
package su.ixneren.lib.api.models;

import net.minecraft.util.ResourceLocation;

import ru.justagod.cutter.invoke.Invoke;

import su.ixneren.lib.api.models.resource.MetaModelCache;

public class GeoLocation implements IGeoLocation {
    private final TypeGeoLocation type;

    private String name;
    private String dir;
    private String modId;

    public GeoLocation(TypeGeoLocation type) {
        this.type = type;

        Invoke.client(() -> {
            switch (this.type) {
                case MODEL: {
                    MetaModelCache.MODELS.add(this);
                    break;
                }

                case ANIMATION: {
                    MetaModelCache.ANIMATIONS.add(this);
                    break;
                }

                case SETTINGS: {
                    MetaModelCache.SETTINGS.add(this);
                    break;
                }
            }
        });
    }

    public static GeoLocation of(TypeGeoLocation type) {
        return new GeoLocation(type);
    }

    @Override
    public GeoLocation copy() {
        return of(type).set(modId, dir, name);
    }

    @Override
    public GeoLocation set(String modId, String dir, String name) {
        return setModId(modId).setDir(dir).setName(name);
    }

    @Override
    public GeoLocation setName(String name) {
        this.name = name;

        return this;
    }

    @Override
    public GeoLocation setDir(String dir) {
        this.dir = dir;

        return this;
    }

    @Override
    public GeoLocation setModId(String modId) {
        this.modId = modId;

        return this;
    }

    @Override
    public ResourceLocation get() {
        return new ResourceLocation(modId, String.format("%s/%s.%s", dir, name, type.fileType));
    }

    public enum TypeGeoLocation {
        MODEL("geo.json"),
        TEXTURE("png"),
        ANIMATION("json"),
        SETTINGS("meta.json");

        private final String fileType;

        TypeGeoLocation(String fileType) {
            this.fileType = fileType;
        }
    }
}
