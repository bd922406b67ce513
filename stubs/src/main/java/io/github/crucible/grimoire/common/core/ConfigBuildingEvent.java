// Stand-in for Grimoire's configuration building event (io.github.crucible.grimoire), which is not served.
// Grimoire fires it on every grimmix controller and hands the built configurations to Mixin as JSON.
package io.github.crucible.grimoire.common.core;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import io.github.crucible.grimoire.common.api.grimmix.lifecycle.IConfigBuildingEvent;
import io.github.crucible.grimoire.common.api.mixin.ConfigurationType;
import io.github.crucible.grimoire.common.api.mixin.IMixinConfigurationBuilder;

import java.io.File;
import java.io.IOException;
import java.net.JarURLConnection;
import java.net.URISyntaxException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Enumeration;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ConfigBuildingEvent implements IConfigBuildingEvent {

    private final Map<String, JsonObject> configurations = new LinkedHashMap<>();

    @Override
    public IMixinConfigurationBuilder createBuilder(String configurationPath) {
        return new Builder(configurationPath);
    }

    /** The Mixin configuration JSON built under the path, or null. */
    public JsonObject getConfiguration(String configurationPath) {
        return configurations.get(configurationPath);
    }

    private class Builder implements IMixinConfigurationBuilder {

        private final String path;
        private String mixinPackage = "";
        private final List<String> common = new ArrayList<>();
        private final List<String> client = new ArrayList<>();
        private String refmap;
        private boolean verbose;
        private boolean required;
        private ConfigurationType type = ConfigurationType.MOD;

        Builder(String path) {
            this.path = path;
        }

        @Override
        public IMixinConfigurationBuilder mixinPackage(String mixinPackage) {
            this.mixinPackage = mixinPackage;
            return this;
        }

        @Override
        public IMixinConfigurationBuilder commonMixins(String... mixins) {
            Collections.addAll(common, mixins);
            return this;
        }

        @Override
        public IMixinConfigurationBuilder clientMixins(String... mixins) {
            Collections.addAll(client, mixins);
            return this;
        }

        @Override
        public IMixinConfigurationBuilder refmap(String refmap) {
            this.refmap = refmap;
            return this;
        }

        @Override
        public IMixinConfigurationBuilder verbose(boolean verbose) {
            this.verbose = verbose;
            return this;
        }

        @Override
        public IMixinConfigurationBuilder required(boolean required) {
            this.required = required;
            return this;
        }

        @Override
        public IMixinConfigurationBuilder configurationType(ConfigurationType type) {
            this.type = type;
            return this;
        }

        @Override
        public void build() {
            JsonObject json = new JsonObject();
            json.addProperty("required", required);
            json.addProperty("verbose", verbose);
            json.addProperty("package", mixinPackage);
            if (refmap != null) {
                json.addProperty("refmap", refmap);
            }
            json.add("mixins", expand(common));
            json.add("client", expand(client));
            configurations.put(path, json);
        }

        /** Replaces each "sub.*" by the classes found on the classpath in that sub-package. */
        private JsonArray expand(List<String> names) {
            JsonArray array = new JsonArray();
            for (String name : names) {
                if (!name.endsWith(".*")) {
                    array.add(name);
                    continue;
                }
                String relative = name.substring(0, name.length() - 2);
                for (String simpleName : classesIn(mixinPackage + "." + relative)) {
                    array.add(relative + "." + simpleName);
                }
            }
            return array;
        }

        private TreeSet<String> classesIn(String packageName) {
            TreeSet<String> found = new TreeSet<>();
            String folder = packageName.replace('.', '/');
            try {
                Enumeration<URL> urls = Thread.currentThread().getContextClassLoader().getResources(folder);
                while (urls.hasMoreElements()) {
                    URL url = urls.nextElement();
                    if ("jar".equals(url.getProtocol())) {
                        JarFile jar = ((JarURLConnection) url.openConnection()).getJarFile();
                        for (Enumeration<JarEntry> entries = jar.entries(); entries.hasMoreElements(); ) {
                            String entry = entries.nextElement().getName();
                            if (entry.startsWith(folder + "/") && entry.indexOf('/', folder.length() + 1) < 0) {
                                addClass(found, entry.substring(folder.length() + 1));
                            }
                        }
                    } else {
                        String[] files = new File(url.toURI()).list();
                        for (String file : files == null ? new String[0] : files) {
                            addClass(found, file);
                        }
                    }
                }
            } catch (IOException | URISyntaxException e) {
                throw new IllegalStateException("Cannot list mixins of " + packageName, e);
            }
            return found;
        }

        private void addClass(TreeSet<String> found, String fileName) {
            if (fileName.endsWith(".class") && fileName.indexOf('$') < 0) {
                found.add(fileName.substring(0, fileName.length() - ".class".length()));
            }
        }
    }
}
