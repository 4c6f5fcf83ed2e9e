package app.sound.picker;

import app.core.StartupUiState;
import app.core.StartupViewModel;
import chartmodel.Theme;
import data.Repository;
import java.text.DecimalFormat;
import java.util.ArrayList;
import runtime.Composer;
import runtime.Node;
import ui.ComposeContext;

/** Chart sections of the statistics screen and the start-up state section. */
public final class PickerComposables {
    public static final DecimalFormat decimalFormat = new DecimalFormat("#.##");

    public static void listSection(ComposeContext modifier, Theme theme, boolean flag, ArrayList items, Composer composer, int changed) {
        Node chart = composer.startNode("Chart", null);
        chart.enabled = flag;
        for (Object series : items) {
            composer.node("Series", String.valueOf(series));
        }
        composer.endNode();
    }

    public static void colorSection(ComposeContext modifier, Theme theme, boolean isEnabled, long color, Composer composer, int changed) {
        composer.node("Chart", String.format("#%08X", (int) (color >>> 32))).enabled = isEnabled;
    }

    public static void viewModelSection(StartupViewModel viewModel, Composer composer, int changed) {
        composer.startNode("Section", "Start-up labels");
        for (Repository.Label label : ((StartupUiState) viewModel.stateFlow.getValue()).getLabels()) {
            composer.node("Text", label.getName());
        }
        composer.endNode();
    }
}
