package su.ixneren.lib.api.jsonchat;

public class Test {
    public static void main(String[] args) {
        System.out.println(
            new JsonMessageBuilder()
                .newPart()
                .setText("Hello!")
                .setBold(true)
                .setColor(PartColor.BLACK)
                .end()
                .newPart()
                .setText("World")
                .setObfuscated(true)
                .end()
                .build()
                .toJson()
        );
    }
}
