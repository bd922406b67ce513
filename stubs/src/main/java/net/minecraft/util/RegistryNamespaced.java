// Stand-in for Minecraft 1.7.10's RegistryNamespaced (Minecraft is not to be had here).
package net.minecraft.util;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeMap;

/** Objects under a numeric id and a "domain:name" name. */
public class RegistryNamespaced implements Iterable<Object> {

    private final Map<Integer, Object> byId = new TreeMap<>();
    private final Map<Object, Integer> ids = new HashMap<>();
    private final Map<String, Object> byName = new HashMap<>();

    public void addObject(int id, String name, Object object) {
        byId.put(id, object);
        ids.put(object, id);
        byName.put(name.indexOf(':') < 0 ? "minecraft:" + name : name, object);
    }

    public Object getObject(String name) {
        return byName.get(name.indexOf(':') < 0 ? "minecraft:" + name : name);
    }

    /** The object's "domain:name", or null. */
    public String getNameForObject(Object object) {
        for (Map.Entry<String, Object> entry : byName.entrySet()) {
            if (entry.getValue() == object) return entry.getKey();
        }
        return null;
    }

    /** The objects in the order of their ids. */
    @Override
    public Iterator<Object> iterator() {
        return byId.values().iterator();
    }

    public Object getObjectById(int id) {
        return byId.get(id);
    }

    /** -1 for an object never added. */
    public int getIDForObject(Object object) {
        return ids.getOrDefault(object, -1);
    }

    /** The lowest id not taken yet, starting from the given one. */
    public int nextFreeId(int from) {
        int id = from;
        while (byId.containsKey(id)) id++;
        return id;
    }
}
