/*
 * Declares what an injected implementation supplies: name and UUID lookups, permission checks,
 * skill levels, experience and bonuses, the server type, broadcast messages, game profile lookups
 * and a sell list.
 */
package su.ixneren.lib.handlers.injection.type;

import com.mojang.authlib.GameProfile;

import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.item.ItemStack;

import su.ixneren.lib.handlers.skill.EnumSkill;

public interface IMCoreInjection extends IInjection {

   UUID getUUID(String playerName);

   /**
    * Returns an Optional, where getUUID returns a bare UUID.
    */
   Optional<UUID> getOnlineUUID(String playerName);

   String getName(UUID uuid);

   boolean hasPermission(String name, String permission);

   /**
    * Of the skill methods, only this setter takes a serverId in addition to the player name.
    */
   void setSkillLevel(String serverId, String name, int level);
   boolean giveSkillXp(String name, String skill, int xpAmount, boolean withEffect);

   int getSkillLevel(String name, String skill);
   boolean isSkillLevelMax(String name, String skill);

   int getSkillMultiplier(String name, String skill);

   boolean applySkillBonus(String name, String skill);
   boolean hasAbility(String name, String skill);

   int getSkillXP(String name, String skill);
   int[] getSkillsPoints(String name);

   String getServerType();

   void sendBroadCastCase(EntityPlayer player, String itemName, String metaDataName, String color, String s);

   void sendBroadCastDragon(EntityPlayer player, String dragonTypeName, String color);

   void sendBroadCastBuySkill(EntityPlayer player, EnumSkill skill, int level, int price);

   /**
    * Profile lookups return futures of Optional, so callers read the result from the future and
    * must handle an empty Optional.
    */
   CompletableFuture<Optional<GameProfile>> getProfileByName(String name);

   CompletableFuture<Optional<GameProfile>> getProfileByUUID(UUID uuid);

   CompletableFuture<Optional<GameProfile>> getOnlineProfileByName(String name);

   CompletableFuture<Optional<GameProfile>> getOnlineProfileByUUID(UUID uuid);

   /**
    * Callback form: the UUID goes to onSuccess, while onFailure takes no argument.
    */
   void getPlayerUUID(String playerName, Consumer<UUID> onSuccess, Runnable onFailure);

   void fillSellList(ItemStack stack, int minPrice, int maxPrice, boolean canBeSold);

   void clearSellList();
}
