// Stand-in for Minecraft 1.7.10's SoundHandler (Minecraft is not to be had here): no audio
// device; it records each sound it is asked to play, in order.
package net.minecraft.client.audio;

import java.util.ArrayList;
import java.util.List;

public class SoundHandler {

    public final List<ISound> played = new ArrayList<>();

    public void playSound(ISound sound) {
        played.add(sound);
    }
}
