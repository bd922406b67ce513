/*
 * Sends one data-channel packet with the mining level, maximum level, experience and maximum
 * experience. It then checks that EnumSkill reads those numbers, that a skill with no entries
 * reads 0, that every constant is enabled, and that mining reports its hex colour.
 */
package su.ixneren.lib.handlers.skill;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.internal.FMLProxyPacket;

import io.netty.buffer.Unpooled;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import standin.GameHost;

/**
 * Job 29, skills: values read from the client data channel, the enabled skills from the setting.
 */
class EnumSkillTest {

    @TempDir
    File gameDir;

    @Test
    void skillValuesComeFromTheDataChannel() {
        GameHost host = GameHost.startClient(gameDir);
        // Each entry is ## and then a key, a value and the word text, joined by hyphens, and
        // entries are joined by semicolons; each key is the skill name plus a suffix.
        String entries = "##mining_level-3-text;##mining_max_level-50-text;##mining_xp-40-text;##mining_max_xp-300-text";
        FMLProxyPacket packet = new FMLProxyPacket(Unpooled.wrappedBuffer(entries.getBytes(StandardCharsets.UTF_8)), "data");
        NetworkRegistry.INSTANCE.newEventDrivenChannel("data").sendTo(packet, host.login("Steve"));
        host.deliverMessages();

        assertEquals(3, EnumSkill.MINING.getLevel());
        assertEquals(50, EnumSkill.MINING.getMaxLevel());
        assertEquals(40, EnumSkill.MINING.getXp());
        assertEquals(300, EnumSkill.MINING.getMaxXp());
        // No entry names ATTACK, so its level is expected to fall back to 0.
        assertEquals(0, EnumSkill.ATTACK.getLevel());
        assertEquals(Arrays.asList(EnumSkill.values()), EnumSkill.getEnabledSkills());
        assertEquals("#FFAA00", EnumSkill.MINING.getHexColor());
    }
}
