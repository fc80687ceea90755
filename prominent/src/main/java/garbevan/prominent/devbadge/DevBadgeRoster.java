/*
 * Fetches the developer roster asynchronously over HTTP, turning each remaining line into a UUID
 * and handing back an unmodifiable set through a future.
 */
package garbevan.prominent.devbadge;

import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.CompletableFuture;

/**
 * The developer roster: one UUID a line at the URL of system property prominent.devBadgeRoster
 * (blank and # lines skipped). No setting gives an empty set; any failure gives null.
 */
public final class DevBadgeRoster {
    public static final String SETTING = "prominent.devBadgeRoster";

    private DevBadgeRoster() {
    }

    public static CompletableFuture<Set<UUID>> fetch() {
        String url = System.getProperty(SETTING);
        if (url == null || url.isBlank()) {
            // With no URL set, the future is already complete, so no thread or request is started.
            return CompletableFuture.completedFuture(Set.of());
        }
        return CompletableFuture.supplyAsync(() -> {
            try {
                // A new HTTP client is made for each fetch, and the blocking send runs on the
                // common pool thread that supplyAsync uses by default.
                HttpResponse<String> response = HttpClient.newHttpClient().send(
                        HttpRequest.newBuilder(URI.create(url.trim())).GET().build(), HttpResponse.BodyHandlers.ofString());
                if (response.statusCode() != 200) {
                    return null;
                }
                Set<UUID> roster = new HashSet<>();
                // Splits on any kind of line break. A single line that is not a valid UUID throws,
                // and the catch turns the whole result into null rather than a partial set.
                for (String line : response.body().split("\\R")) {
                    String entry = line.trim();
                    if (!entry.isEmpty() && !entry.startsWith("#")) {
                        roster.add(UUID.fromString(entry));
                    }
                }
                // Duplicate lines have already collapsed in the HashSet.
                return Set.copyOf(roster);
            } catch (Exception e) {
                return null;
            }
        });
    }
}
