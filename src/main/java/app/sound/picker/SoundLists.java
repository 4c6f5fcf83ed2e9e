package app.sound.picker;

import kotlin.enums.EnumEntries;

import kotlin.enums.EnumEntriesKt;

import java.time.DayOfWeek;
import java.time.Month;

/**
 * Enum value lists of the days of the week and the months.
 */
public abstract class SoundLists {

  /**
   * Built from values(), so the lists follow declaration order: MONDAY to SUNDAY and JANUARY to
   * DECEMBER.
   */
  public static final EnumEntries daysOfWeek = EnumEntriesKt.enumEntries(DayOfWeek.values());

  public static final EnumEntries months = EnumEntriesKt.enumEntries(Month.values());
}
