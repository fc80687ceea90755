/*
 * Serves a developer roster from a local HttpServer, points the DevBadgeRoster.SETTING property at
 * it and rejoins players. The test checks that the badge glyph shows on the developer's nametag,
 * tab name and chat line, that other players stay unchanged, and that the badge goes once the
 * developer leaves.
 */
package garbevan.prominent.client.devbadge;

import static org.junit.jupiter.api.Assertions.*;

import com.sun.net.httpserver.HttpServer;
import garbevan.prominent.devbadge.DevBadgeRoster;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.UUID;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_3222;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class ClientDevBadgesTest {
    static final UUID DEV = UUID.randomUUID();
    static final class_310 CLIENT = class_310.method_1551();

    // Drops the cached roster: the next join fetches it with this setting.
    static class_3222 rejoin(String roster) throws Exception {
        // Returning null from compute removes the property, so rejoin(null) runs with no roster
        // setting.
        System.getProperties().compute(DevBadgeRoster.SETTING, (k, v) -> roster);
        // Clears the private static cache through reflection, so the next join has to fetch again.
        var trusted = ClientDevBadges.class.getDeclaredField("trusted");
        trusted.setAccessible(true);
        trusted.set(null, null);
        Host.startServer();
        Host.join("Viewer");
        return Host.join("Dev", DEV);
    }

    static String tabName(class_3222 player) {
        return CLIENT.field_1705.method_1750().method_1918(CLIENT.method_1562().method_2871(player.method_5667())).getString();
    }

    @Test
    void onlineDevelopersOnTheRosterGetTheBadge() throws Exception {
        // Port 0 picks a free port. The body is a comment line, a blank line, then the DEV id.
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", ex -> {
            byte[] body = ("# devs\n\n" + DEV + "\n").getBytes();
            ex.sendResponseHeaders(200, body.length);
            ex.getResponseBody().write(body);
            ex.close();
        });
        http.start();
        // With no setting, no badge is shown.
        assertEquals("Dev", tabName(rejoin(null)));

        class_3222 dev = rejoin("http://127.0.0.1:" + http.getAddress().getPort() + "/");
        class_3222 other = Host.join("Other");
        // Polls up to 100 times at 50 ms, about five seconds, until shouldShow turns true.
        for (int i = 0; i < 100 && !ClientDevBadges.shouldShow(DEV); i++) Thread.sleep(50);
        // The nametag puts the glyph after the name, while the tab list below puts it before.
        assertTrue(CLIENT.renderFrame(0f).calls().stream().map(c -> c.args().get(0).toString()).toList()
                .containsAll(List.of("Dev \uE0D0", "Other")));
        assertEquals("\uE0D0 Dev", tabName(dev));
        assertEquals("Other", tabName(other));
        List<class_2561> chat = CLIENT.field_1705.method_1743().lines();
        CLIENT.field_1705.method_1743().method_1812(class_2561.method_43470("<Dev> hi Other"));
        assertEquals("<\uE0D0 Dev> hi Other", chat.get(chat.size() - 1).getString());

        // Leaving must drop the badge; the server and the property are then cleaned up.
        Host.leave(dev);
        assertFalse(ClientDevBadges.shouldShow(DEV));
        http.stop(0);
        System.clearProperty(DevBadgeRoster.SETTING);
    }
}
