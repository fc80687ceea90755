// Stand-in for FTB Library's IScreenWrapper: only what the mods call.
package dev.ftb.mods.ftblibrary.ui;

public interface IScreenWrapper {
    BaseScreen getGui();
}
