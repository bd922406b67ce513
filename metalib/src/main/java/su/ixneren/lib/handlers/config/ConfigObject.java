package su.ixneren.lib.handlers.config;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.File;
import java.nio.charset.StandardCharsets;

import org.apache.commons.io.FileUtils;

import su.ixneren.lib.handlers.datasync.DataSerializer;

/**
 * JSON-backed config for a DataSerializer. Constructing one also registers it in
 * ConfigHandler.configs.
 */
public class ConfigObject<T extends DataSerializer> {

    public final boolean isClientSyncable;
    public final File configFile;
    private final Gson gson = new GsonBuilder().setPrettyPrinting().create();

    private T data;
    public ConfigObject(File configFile, T data, boolean isClientSyncable) {
        this.isClientSyncable = isClientSyncable;
        this.configFile = configFile;
        this.data = data;

        // add config to configList
        ConfigHandler.configs.add(this);
    }

    public T getData() {
        return data;
    }

    /**
     * If the file is missing or fails to read, the current data is kept and the error is only
     * printed; a file that fails to read is left as it is.
     */
    public void init(final boolean reloading) {
        boolean unreadable = false;
        if(this.configFile.exists()) {
            try {
                load();
            } catch (Exception e) {
                e.printStackTrace();
                unreadable = true;
            }
        } else {
            try {
                //noinspection ResultOfMethodCallIgnored
                this.configFile.createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Saves unless the file failed to read. A newly created or empty file is filled with the
        // current data, and an existing file is rewritten in pretty-printed form.
        if (!unreadable) {
            save();
        }

        // call onLoad of data
        onLoad();
    }

    public void save() {
        try {
            FileUtils.writeStringToFile(configFile, gson.toJson(data), StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onLoad() {
        this.data.onLoad();
    }

    @SuppressWarnings("unchecked")
    public void load() throws Exception {

        // Deserialises into the runtime class of the current data, not T. An empty file reads as
        // null and keeps the current data.
        T loaded = (T) gson.fromJson(FileUtils.readFileToString(configFile, StandardCharsets.UTF_8), data.getClass());
        if (loaded != null) {
            data = loaded;
        }
    }
}
