/*
 * Keeps mod options in a Properties object backed by the file ixneren.txt, with defaults
 * registered in a separate map. Defaults go in through addDefaultOption, and loadConfig reads the
 * file and merges in the defaults it lacks. The getters and setters then work on OPTIONS, and each
 * setter writes the whole file back through saveConfig. OPTIONS stays null until loadConfig runs,
 * so every accessor needs that call first.
 */
package su.ixneren.lib.handlers.options;

import cpw.mods.fml.common.event.FMLPreInitializationEvent;

import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Properties;

import ru.justagod.cutter.GradleSide;
import ru.justagod.cutter.GradleSideOnly;

/**
 * Класс для работы с опциями модов. Опции хранятся в файле ixneren.txt
 */
@GradleSideOnly( GradleSide.CLIENT )
public class OptionsHandler {

    /**
     * When left null, the options file resolves against the process working directory.
     */
    public static File MCDIR = null;

    public static Properties OPTIONS = null;

    public static HashMap<String, String> OPTION_VALUES = new HashMap<>();


    private static File OPTIONS_FILE = null;

    public static void preInit(FMLPreInitializationEvent event) {
        if (OPTIONS == null) {
            loadConfig();
        }
    }

    public static Properties getOPTIONS() {
        return OPTIONS;
    }

    /**
     * Registered defaults fill in the names the file lacks, so they must be added with
     * addDefaultOption before this runs; values read from the file are kept.
     */
    public static void loadConfig() {
        if (MCDIR == null) {
            OPTIONS_FILE = new File("ixneren.txt");
        } else {
            OPTIONS_FILE = new File(MCDIR, "ixneren.txt");
        }
        OPTIONS = new Properties();
        // If the file cannot be opened, the exception is printed and loading goes on with an empty
        // set, so only defaults remain.
        try (InputStream in = Files.newInputStream(OPTIONS_FILE.toPath())) {
            if (OPTIONS_FILE.exists()) {
                OPTIONS.load(in);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        for (String name : OPTION_VALUES.keySet()) {
            OPTIONS.putIfAbsent(name, OPTION_VALUES.get(name));
            saveConfig();
        }
        saveConfig();
    }

    public static void addDefaultOption(String name, String defaultValue) {
        // The first default registered for a name wins, and later calls for that name are ignored.
        if (!OPTION_VALUES.containsKey(name)) {
            OPTION_VALUES.put(name, defaultValue);
        }
    }

    public static String getOption(String name) {
        return OPTIONS.getProperty(name);
    }

    public static OptionValue getOrCreate(String name, OptionValue defaultValue) {
        // A missing name is stored with the default's string form and saved before the value is
        // read back.
        if (!OPTIONS.containsKey(name)) {
            OPTIONS.setProperty(name, defaultValue.getString());
            saveConfig();
        }
        return OptionValue.of(OPTIONS.getProperty(name));
    }

    public static OptionValue get(String name) {
        if (OPTIONS.containsKey(name)) {
            return OptionValue.of(OPTIONS.getProperty(name));
        }
        // Unlike getOrCreate, an absent name is not added, and the caller gets null.
        return null;
    }

    public static void setOption(String name, String defaultValue, String updateValue) {
        if (!OPTIONS.containsKey(name)) {
            OPTIONS.setProperty(name, defaultValue);
        } else {
            OPTIONS.setProperty(name, updateValue);
        }
        saveConfig();
    }

    public static void setOption(String name, String updateValue) {
        // Names not already present are not added, but the file is still rewritten.
        if (OPTIONS.containsKey(name)) {
            OPTIONS.setProperty(name, updateValue);
        }
        saveConfig();
    }

    public static boolean saveConfig() {
        boolean fileWasCreated = false;
        try (OutputStream out = Files.newOutputStream(OPTIONS_FILE.toPath())) {
            if (!OPTIONS_FILE.exists()) {
                fileWasCreated = OPTIONS_FILE.createNewFile();
            }
            OPTIONS.store(out, "IxneRen Options");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return fileWasCreated;
    }
}
