package garbevan.prominent.client.devbadge;

import garbevan.prominent.devbadge.DevBadgeRoster;
import garbevan.prominent.devbadge.DevBadgeServer;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicBoolean;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.minecraft.class_2561;
import net.minecraft.class_2583;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5250;
import net.minecraft.class_5251;
import net.minecraft.class_634;
import net.minecraft.class_640;

import org.jetbrains.annotations.Nullable;

/**
 * Client-side developer badge.
 *
 * <p>Who is a trusted developer is never taken from the server; it comes from
 * {@link DevBadgeRoster}. The server only sends the set of players whose badge
 * is currently visible (see {@link DevBadgeServer#CHANNEL}). A badge is shown
 * only for players that are in both sets.</p>
 *
 * <p>Chat decoration fails closed: if anything goes wrong, the message is
 * returned untouched. A badge is only added in front of a whole-word match of
 * a trusted, visible player's profile or display name.</p>
 */
@Environment(EnvType.CLIENT)
public final class ClientDevBadges {
    /** Matches {@code assets/prominent/font/dev_badge.json}. */
    private static final class_2960 BADGE_FONT = new class_2960("prominent", "dev_badge");
    /** Private-use glyph rendered with {@link #BADGE_FONT}. */
    private static final String BADGE_CHAR = "\uE0D0";

    /** UUIDs the server marks as showing a badge (replaced wholesale). */
    private static volatile Set<UUID> serverVisible = Set.of();
    /** Trusted roster UUIDs, or {@code null} until the first fetch completes. */
    private static volatile @Nullable Set<UUID> trusted = null;
    /**
     * Prevents a second roster fetch from starting while one is in flight.
     */
    private static final AtomicBoolean fetching = new AtomicBoolean(false);

    private ClientDevBadges() {
    }

    public static void register() {
        // Start fetching the roster before the first join.
        fetchTrustedRoster();

        ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> fetchTrustedRoster());
        ClientPlayConnectionEvents.DISCONNECT.register((handler, client) -> serverVisible = Set.of());

        // The server sends the full set of UUIDs whose badge is visible.
        ClientPlayNetworking.registerGlobalReceiver(DevBadgeServer.CHANNEL, (client, handler, buf, responseSender) -> {
            int count = buf.method_10816();
            // Capacity is at least 1, so a zero or negative count gives an empty set instead of an
            // exception. The loop then reads nothing.
            Set<UUID> read = new HashSet<>(Math.max(1, count));
            for (int i = 0; i < count; i++) {
                read.add(buf.method_10790());
            }
            // Runs on the client thread. The set is replaced whole with an immutable copy, so
            // readers never see it partly filled.
            client.execute(() -> serverVisible = Set.copyOf(read));
        });
    }

    /** Kicks off a background roster fetch if none is loaded or already in flight. */
    private static void fetchTrustedRoster() {
        if (trusted == null && fetching.compareAndSet(false, true)) {
            // trusted is set before fetching is cleared, so once a roster is stored, later calls
            // see it non-null and skip fetching.
            DevBadgeRoster.fetch().thenAccept(fetched -> {
                trusted = fetched;
                fetching.set(false);
            });
        }
    }

    public static boolean shouldShow(UUID player) {
        // Reads the volatile field once, so the null check and contains use the same set.
        Set<UUID> confirmed = trusted;
        return confirmed != null && confirmed.contains(player) && serverVisible.contains(player);
    }

    public static class_2561 decorateName(UUID player, class_2561 name) {
        return shouldShow(player)
                ? class_2561.method_43473().method_10852(badgeAndSeparator()).method_10852(name)
                : name;
    }

    public static class_2561 decorateNameBadgeAfter(UUID player, class_2561 name) {
        return shouldShow(player)
                ? class_2561.method_43473().method_10852(name).method_10852(separatorAndBadge())
                : name;
    }

    public static class_2561 decorateChatLine(class_2561 message) {
        try {
            Set<UUID> confirmed = trusted;
            // Without a roster or any visible player no badge can apply, so the scan is skipped.
            if (confirmed == null || serverVisible.isEmpty()) return message;

            class_634 network = class_310.method_1551().method_1562();
            if (network == null) return message;

            String plain = message.getString();
            // A message already containing the glyph is left as is, even if the glyph came from
            // the message text itself.
            if (plain.isEmpty() || plain.contains(BADGE_CHAR)) return message; // no double-apply

            // Picks the earliest match across all visible players; on a tie at the same start, the
            // longer name wins. For "hi Alex, Bo", Alex at 3 beats Bo at 9.
            int bestStart = Integer.MAX_VALUE;
            int bestEnd = -1;
            for (UUID uuid : serverVisible) {
                if (!shouldShow(uuid)) continue;
                class_640 entry = network.method_2871(uuid);
                if (entry == null) continue;
                class_2561 display = entry.method_2971();
                // Both the profile name and the display-name text are tried. Either may be null;
                // findWholeWord then returns -1.
                String[] candidates = {
                        entry.method_2966() != null ? entry.method_2966().getName() : null,
                        display != null ? display.getString() : null
                };
                for (String candidate : candidates) {
                    int at = findWholeWord(plain, candidate);
                    if (at >= 0 && (at < bestStart || (at == bestStart && at + candidate.length() > bestEnd))) {
                        bestStart = at;
                        bestEnd = at + candidate.length();
                    }
                }
            }
            // bestEnd stays -1 only when no candidate matched.
            if (bestEnd < 0) return message;
            return insertBadge(message, bestStart);
        } catch (Throwable ignored) {
            return message;
        }
    }

    /** Returns the index of {@code name} in {@code haystack} only if flanked by non-name chars. */
    private static int findWholeWord(String haystack, @Nullable String name) {
        if (name == null || name.isEmpty()) return -1;
        int from = 0;
        // Stops once the remaining tail is shorter than the name. A hit touching a name char
        // restarts the search one char later. For example, "Bob" in "Bobby Bob" rejects index 0
        // and returns 6.
        while (from <= haystack.length() - name.length()) {
            int at = haystack.indexOf(name, from);
            if (at < 0) return -1;
            int end = at + name.length();
            boolean startOk = at == 0 || !isNameChar(haystack.charAt(at - 1));
            boolean endOk = end >= haystack.length() || !isNameChar(haystack.charAt(end));
            if (startOk && endOk) return at;
            from = at + 1;
        }
        return -1;
    }

    private static boolean isNameChar(char c) {
        // Underscore, letters and digits count as part of a name, so "Bob" does not match inside
        // "Bob_2".
        return c == '_' || Character.isLetterOrDigit(c);
    }

    /** Splits the styled message around {@code insertAt}; every piece keeps its original style. */
    private static class_2561 insertBadge(class_2561 message, int insertAt) {
        List<Run> runs = new ArrayList<>();
        // Returning Optional.empty() keeps the visitor going, so every styled segment is collected
        // in order with its style.
        message.method_27658((style, part) -> {
            runs.add(new Run(part, style));
            return Optional.empty();
        }, class_2583.field_24360);

        class_5250 result = class_2561.method_43473();
        int cursor = 0;
        boolean inserted = false;
        for (Run run : runs) {
            int end = cursor + run.text().length();
            // Using <= puts an insertion point on a run boundary at the end of the earlier run.
            // With runs "hi " (0..3) and "Alex" and insertAt 3, the badge follows "hi ", and
            // "Alex" is added by the else branch.
            if (!inserted && insertAt <= end) {
                int local = insertAt - cursor;
                // A local of 0 skips an empty leading piece.
                if (local > 0) result.method_10852(class_2561.method_43470(run.text().substring(0, local)).method_10862(run.style()));
                result.method_10852(badgeAndSeparator());
                if (local < run.text().length()) {
                    result.method_10852(class_2561.method_43470(run.text().substring(local)).method_10862(run.style()));
                }
                inserted = true;
            } else if (!run.text().isEmpty()) {
                result.method_10852(class_2561.method_43470(run.text()).method_10862(run.style()));
            }
            cursor = end;
        }
        // If no run reached insertAt, the original message is returned unchanged.
        return inserted ? result : message;
    }

    private static class_2561 badgeAndSeparator() {
        return class_2561.method_43473().method_10852(badge()).method_10852(class_2561.method_43470(" "));
    }

    private static class_2561 separatorAndBadge() {
        return class_2561.method_43473().method_10852(class_2561.method_43470(" ")).method_10852(badge());
    }

    private static class_2561 badge() {
        // White color keeps the icon's own colors; the false flags stop it
        // inheriting formatting from the surrounding text.
        return class_2561.method_43470(BADGE_CHAR).method_10862(
                class_2583.field_24360.method_27704(BADGE_FONT)
                        .method_27703(class_5251.method_27717(0xFFFFFF))
                        .method_10982(false)
                        .method_10978(false)
                        .method_30938(false)
                        .method_36140(false)
                        .method_36141(false));
    }

    /**
     * One styled text segment, in the order the visitor produced it.
     */
    private record Run(String text, class_2583 style) {
    }
}
