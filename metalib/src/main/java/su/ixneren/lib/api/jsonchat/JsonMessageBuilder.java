package su.ixneren.lib.api.jsonchat;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds a chat message in Minecraft's JSON form from parts, each with its own text and style.
 */
public class JsonMessageBuilder {

    private final List<Part> parts = new ArrayList<>();

    public Part newPart() {
        return new Part();
    }

    public JsonMessage build() {
        return new JsonMessage(new ArrayList<>(parts));
    }

    /**
     * One run of text; end() adds it to the message.
     */
    public class Part {
        private String text = "";
        private boolean bold;
        private boolean obfuscated;
        private PartColor color;

        public Part setText(String text) {
            this.text = text;
            return this;
        }

        public Part setBold(boolean bold) {
            this.bold = bold;
            return this;
        }

        public Part setObfuscated(boolean obfuscated) {
            this.obfuscated = obfuscated;
            return this;
        }

        public Part setColor(PartColor color) {
            this.color = color;
            return this;
        }

        public JsonMessageBuilder end() {
            parts.add(this);
            return JsonMessageBuilder.this;
        }

        /**
         * Only the styles that are set are written.
         */
        private JsonObject toJsonObject() {
            JsonObject object = new JsonObject();
            object.addProperty("text", text);
            if (bold)
                object.addProperty("bold", true);
            if (obfuscated)
                object.addProperty("obfuscated", true);
            if (color != null)
                object.addProperty("color", color.name().toLowerCase());
            return object;
        }
    }

    public static class JsonMessage {
        private final List<Part> parts;

        private JsonMessage(List<Part> parts) {
            this.parts = parts;
        }

        /**
         * An empty root component whose "extra" holds the parts in order, as the tellraw command
         * takes it.
         */
        public String toJson() {
            JsonArray extra = new JsonArray();
            for (Part part : parts)
                extra.add(part.toJsonObject());
            JsonObject root = new JsonObject();
            root.addProperty("text", "");
            root.add("extra", extra);
            return root.toString();
        }
    }
}
