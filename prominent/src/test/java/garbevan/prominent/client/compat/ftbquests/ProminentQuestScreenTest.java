/*
 * Builds an in-memory quest file with one chapter, opens the quest screen on it and inspects the
 * recorded draw calls. The tests cover shape textures, dependency line width and color, per-part
 * title colors, and background tiling driven by FtbQuestsCompatConfig.
 */
package garbevan.prominent.client.compat.ftbquests;

import static org.junit.jupiter.api.Assertions.*;

import dev.ftb.mods.ftbquests.api.FTBQuestsAPI;
import dev.ftb.mods.ftbquests.client.gui.quests.QuestScreen;
import dev.ftb.mods.ftbquests.quest.*;
import garbevan.prominent.config.FtbQuestsCompatConfig;
import java.util.Date;
import java.util.List;
import java.util.stream.Stream;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_332.Call;
import org.junit.jupiter.api.Test;
import stubhost.Host;

class ProminentQuestScreenTest {
    final ServerQuestFile file = new ServerQuestFile();
    /**
     * The chapter's filename "intro" is what category_id is matched against in the background
     * test.
     */
    final Chapter chapter = file.addChapter(1429003986260953728L, "intro", "Intro");

    /**
     * Starts a server, joins a player, installs the file through the API and opens the screen,
     * then returns the first frame.
     */
    List<Call> open() {
        Host.startServer();
        Host.join("Reader");
        new QuestScreen(FTBQuestsAPI.api().setQuestFile(file), chapter).openGui();
        return frame();
    }

    static List<Call> frame() {
        return class_310.method_1551().renderFrame(0f).calls();
    }

    // by op, or by the start of the first argument (texture, text)
    static Stream<Call> drawn(List<Call> calls, String start) {
        // Matches the op name, such as "drawLine" or "fill", or else the start of the string form
        // of the first argument.
        return calls.stream().filter(c -> c.op().equals(start) || c.args().get(0).toString().startsWith(start));
    }

    static Object line(List<Call> calls) {
        // Returns arguments 4 and 5 of the first drawn line, which the tests expect to be 1f and a
        // color.
        return drawn(calls, "drawLine").findFirst().orElseThrow().args().subList(4, 6);
    }

    @Test
    void shapesTitlesAndDependencyLines() {
        String shapes = "prominent:textures/ftbquests/shapes/generic_epic";
        // Quest 16 keeps its default shape and quest 32 sets "none". The frame should then hold
        // one generic_epic draw, no circle draws and four "none" draws.
        Quest custom = chapter.addQuest(16);
        Quest plain = chapter.addQuest(32).addDependency(custom);
        plain.shape = "none";
        plain.x = 3;
        List<Call> calls = open();
        assertEquals(1, drawn(calls, shapes + ".png").count());
        assertEquals(0, drawn(calls, "ftbquests:textures/shapes/circle").count());
        assertEquals(4, drawn(calls, "ftbquests:textures/shapes/none").count());
        assertEquals(List.of(1f, 0xC83F3F3F), line(calls));

        // Completing quest 16 and renaming the chapter must show in the next frame without
        // reopening the screen. The shape gets the _completed texture and the line color becomes
        // 0xC8F1A01E.
        file.getOrCreateTeamData(class_310.method_1551().field_1724).setCompleted(16, new Date());
        chapter.rawTitle = "Renamed";
        calls = frame();
        assertEquals(1, drawn(calls, shapes + "_completed").count());
        assertEquals(List.of(1f, 0xC8F1A01E), line(calls));
        class_2561 tab = (class_2561) drawn(calls, "Renamed").findFirst().orElseThrow().args().get(0);
        // The tab text must have seven colored parts, as many as the letters in "Renamed", with
        // more than one distinct color.
        assertEquals(7, tab.method_10855().stream().filter(c -> c.method_10866().method_10973() != null).count());
        assertTrue(tab.method_10855().stream().map(c -> c.method_10866().method_10973()).distinct().count() > 1);
    }

    @Test
    void backgroundTilesTheChapterImageOrTheDefault() {
        // This edits the shared config object, and load() at the end restores it.
        var config = FtbQuestsCompatConfig.get();
        var image = new FtbQuestsCompatConfig.CategoryBackground();
        image.category_id = "intro";
        image.image = "prominent:textures/icon/class/no_class.png";
        config.category_backgrounds = List.of(image);
        config.background_opacity = 0.5f;
        config.background_scale = 2;
        config.background_offset_x = 4;
        config.affect_sidebars = true;
        List<Call> calls = open();
        // Every tile must carry 32 in arguments 5 and 7, where the scale is 2, and an alpha of
        // 0.5.
        assertTrue(drawn(calls, image.image).allMatch(c -> c.args().get(5).equals(32) && c.args().get(7).equals(32) && c.shaderColor()[3] == 0.5f));
        // The tile scissored from x 20 must draw at 16, offset by the 4 from background_offset_x,
        // with a scissor width of 380. Eight tiles fall in the 20-wide sidebar scissor because
        // affect_sidebars is on.
        Call first = drawn(calls, image.image).filter(c -> c.scissor()[0] == 20).findFirst().orElseThrow();
        assertEquals(List.of(16, 380), List.of(first.args().get(1), first.scissor()[2]));
        assertEquals(8, drawn(calls, image.image).filter(c -> c.scissor()[2] == 20).count());

        // With sidebars off and no category match, the default background is drawn in a single
        // 400-wide scissor, along with two 0xFF121212 fills.
        config.affect_sidebars = false;
        image.category_id = "another";
        calls = frame();
        assertEquals(List.of(400), drawn(calls, "prominent:textures/ftbquests/backgrounds/default").map(c -> c.scissor()[2]).distinct().toList());
        assertEquals(2, drawn(calls, "fill").filter(c -> c.args().get(4).equals(0xFF121212)).count());
        FtbQuestsCompatConfig.load();
    }
}
