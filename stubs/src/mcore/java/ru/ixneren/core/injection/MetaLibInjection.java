// Stand-in for the mCore plugin's implementation of MetaLib's IMCoreInjection (ru.ixneren.core), which
// is not to be had. It is compiled against MetaLib, so it is built with MetaLib's tests; the
// plugin lists it as its IInjection service (META-INF/services beside this folder).
package ru.ixneren.core.injection;

import com.mojang.authlib.GameProfile;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;
import java.util.function.Consumer;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.ChatComponentText;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.entity.Player;

import ru.ixneren.core.MCore;
import ru.ixneren.core.modules.skills.SkillType;
import ru.ixneren.core.modules.skills.SkillsAPI;
import ru.ixneren.core.utils.currency.CurrencyUtils;

import su.ixneren.lib.handlers.currency.Currency;
import su.ixneren.lib.handlers.injection.type.IMCoreInjection;
import su.ixneren.lib.handlers.skill.EnumSkill;

public class MetaLibInjection implements IMCoreInjection {

    /** The items on sale: the stack, its lowest and highest price, and whether it can be sold. */
    public final List<Object[]> sellList = new ArrayList<>();

    @Override
    public double getBalance(String uuid, Currency currency) {
        return CurrencyUtils.getBalance(uuid, CurrencyUtils.getCurrency(currency.getCurrencyId()));
    }

    @Override
    public boolean depositCurrency(String uuid, double count, Currency currency) {
        return CurrencyUtils.deposit(uuid, CurrencyUtils.getCurrency(currency.getCurrencyId()), (int) count);
    }

    @Override
    public boolean withdrawCurrency(String uuid, double count, Currency currency) {
        return CurrencyUtils.widthDraw(uuid, CurrencyUtils.getCurrency(currency.getCurrencyId()), (int) count);
    }

    @Override
    public UUID getUUID(String playerName) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(playerName);
        return player == null ? null : player.getUniqueId();
    }

    @Override
    public Optional<UUID> getOnlineUUID(String playerName) {
        return Optional.ofNullable(Bukkit.getPlayer(playerName)).map(Player::getUniqueId);
    }

    @Override
    public String getName(UUID uuid) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        return player == null ? null : player.getName();
    }

    @Override
    public boolean hasPermission(String name, String permission) {
        Player player = Bukkit.getPlayer(name);
        return player != null && player.hasPermission(permission);
    }

    /** serverId: the skill's id on the server, as the other skill methods take it. */
    @Override
    public void setSkillLevel(String serverId, String name, int level) {
        SkillsAPI.setLevel(getUUID(name), SkillsAPI.getSkillType(serverId), level);
    }

    @Override
    public boolean giveSkillXp(String name, String skill, int xpAmount, boolean withEffect) {
        return SkillsAPI.giveXp(getUUID(name), SkillsAPI.getSkillType(skill), xpAmount, withEffect);
    }

    @Override
    public int getSkillLevel(String name, String skill) {
        return SkillsAPI.getLevel(getUUID(name), SkillsAPI.getSkillType(skill));
    }

    @Override
    public boolean isSkillLevelMax(String name, String skill) {
        return getSkillLevel(name, skill) >= SkillsAPI.MAX_LEVEL;
    }

    /** One more for every ten levels. */
    @Override
    public int getSkillMultiplier(String name, String skill) {
        return 1 + getSkillLevel(name, skill) / 10;
    }

    @Override
    public boolean applySkillBonus(String name, String skill) {
        return SkillsAPI.applySkillBonus(getUUID(name), SkillsAPI.getSkillType(skill));
    }

    @Override
    public boolean hasAbility(String name, String skill) {
        return SkillsAPI.hasAbility(getUUID(name), SkillsAPI.getSkillAbility(skill));
    }

    @Override
    public int getSkillXP(String name, String skill) {
        return SkillsAPI.getXp(getUUID(name), SkillsAPI.getSkillType(skill));
    }

    /** The level of each skill, in the order of SkillType. */
    @Override
    public int[] getSkillsPoints(String name) {
        SkillType[] types = SkillType.values();
        int[] points = new int[types.length];
        for (int i = 0; i < types.length; i++) {
            points[i] = SkillsAPI.getLevel(getUUID(name), types[i]);
        }
        return points;
    }

    @Override
    public String getServerType() {
        return ((MCore) Bukkit.getPluginManager().getPlugin("mCore")).getServerType();
    }

    @Override
    public void sendBroadCastCase(EntityPlayer player, String itemName, String metaDataName, String color, String s) {
        broadcast(player.getCommandSenderName() + " " + s + " " + color + itemName + " " + metaDataName);
    }

    @Override
    public void sendBroadCastDragon(EntityPlayer player, String dragonTypeName, String color) {
        broadcast(player.getCommandSenderName() + " " + color + dragonTypeName);
    }

    @Override
    public void sendBroadCastBuySkill(EntityPlayer player, EnumSkill skill, int level, int price) {
        broadcast(player.getCommandSenderName() + " " + skill.getName() + " " + level + " " + price);
    }

    @Override
    public CompletableFuture<Optional<GameProfile>> getProfileByName(String name) {
        return CompletableFuture.completedFuture(profile(Bukkit.getOfflinePlayer(name)));
    }

    @Override
    public CompletableFuture<Optional<GameProfile>> getProfileByUUID(UUID uuid) {
        return CompletableFuture.completedFuture(profile(Bukkit.getOfflinePlayer(uuid)));
    }

    @Override
    public CompletableFuture<Optional<GameProfile>> getOnlineProfileByName(String name) {
        return CompletableFuture.completedFuture(profile(Bukkit.getPlayer(name)));
    }

    @Override
    public CompletableFuture<Optional<GameProfile>> getOnlineProfileByUUID(UUID uuid) {
        OfflinePlayer player = Bukkit.getOfflinePlayer(uuid);
        return CompletableFuture.completedFuture(profile(player == null ? null : Bukkit.getPlayer(player.getName())));
    }

    @Override
    public void getPlayerUUID(String playerName, Consumer<UUID> onSuccess, Runnable onFailure) {
        UUID uuid = getUUID(playerName);
        if (uuid != null) {
            onSuccess.accept(uuid);
        } else {
            onFailure.run();
        }
    }

    @Override
    public void fillSellList(ItemStack stack, int minPrice, int maxPrice, boolean canBeSold) {
        sellList.add(new Object[] {stack, minPrice, maxPrice, canBeSold});
    }

    @Override
    public void clearSellList() {
        sellList.clear();
    }

    private static Optional<GameProfile> profile(OfflinePlayer player) {
        return Optional.ofNullable(player).map(found -> new GameProfile(found.getUniqueId(), found.getName()));
    }

    private static void broadcast(String message) {
        for (EntityPlayerMP player : MinecraftServer.getServer().getConfigurationManager().playerEntityList) {
            player.addChatMessage(new ChatComponentText(message));
        }
    }
}
