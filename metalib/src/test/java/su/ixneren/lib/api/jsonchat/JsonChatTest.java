/*
 * Runs the JSON chat example's main with standard output sent to a buffer, then compares the
 * trimmed text with the expected JSON: an empty root text whose extra array holds both styled
 * parts.
 */
package su.ixneren.lib.api.jsonchat;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

/**
 * Job 26: the JSON chat builder's example prints Minecraft's JSON form of its two parts.
 */
class JsonChatTest {

    @org.junit.jupiter.api.Test
    void mainPrintsTheJsonOfBothParts() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Autoflush in UTF-8 keeps every println in the buffer, which is decoded with the same
        // charset at the assertion.
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Test.main(new String[0]);
        } finally {
            // Restoring in finally keeps a throwing main from leaving later tests writing into the
            // buffer.
            System.setOut(out);
        }
        assertEquals("{\"text\":\"\",\"extra\":[{\"text\":\"Hello!\",\"bold\":true,\"color\":\"black\"},"
            + "{\"text\":\"World\",\"obfuscated\":true}]}", printed.toString("UTF-8").trim());
    }
}
