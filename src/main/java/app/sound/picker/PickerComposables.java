/*
 * Emits chart and text nodes into a Composer for the statistics charts and the start-up state.
 * Each section builds its nodes straight from its arguments. viewModelSection instead reads the
 * view model's current state value.
 */
package app.sound.picker;

import app.core.StartupUiState;
import app.core.StartupViewModel;
import data.Repository;
import model.ConfigItem;
import chartmodel.Theme;
import java.text.DecimalFormat;
import java.util.ArrayList;
import runtime.Composer;
import runtime.Node;
import modifier.Modifier;

/** Chart sections of the statistics screen and the start-up state section. */
public final class PickerComposables {
    /**
     * Prints at most two decimals and drops trailing zeros, so 2.50 prints as 2.5 and 3.0 as 3.
     */
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public static void listSection(Modifier modifier, Theme theme, boolean flag, ArrayList items, Composer composer, int changed) {
        Node chart = composer.startNode("Chart", null);
        chart.enabled = flag;
        for (Object series : items) {
            // Each series child gets String.valueOf(series) as its text, so a null entry shows as
            // "null". The startNode above must be matched by the endNode below.
            composer.node("Series", String.valueOf(series));
        }
        composer.endNode();
    }

    public static void colorSection(Modifier modifier, Theme theme, boolean isEnabled, long color, Composer composer, int changed) {
        // Only the high 32 bits are shown, as eight hex digits: 0xFF6200EE00000000L gives
        // #FF6200EE.
        composer.node("Chart", String.format("#%08X", (int) (color >>> 32))).enabled = isEnabled;
    }

    public static void viewModelSection(StartupViewModel viewModel, Composer composer, int changed) {
        // Reads one snapshot instead of collecting, so the text changes only when the caller
        // composes it again.
        StartupUiState state = (StartupUiState) viewModel.stateFlow.getValue();
        StringBuilder labels = new StringBuilder();
        // Names are joined with ", ": Work and Study give "Work, Study", and no labels give an
        // empty string.
        for (Repository.Label label : state.getLabels()) labels.append(labels.length() == 0 ? "" : ", ").append(label.getName());
        ConfigItem chosen = state.getChoice().item();
        composer.node("Text", "Labels: " + labels + "; chosen label: " + (chosen == null ? "none" : chosen.name())
                + "; synced labels: " + (state.getChoice().flag() ? "on" : "off"));
    }
}
