package app.sound.picker;

import enums.EnumValueList;

import enumsupport.EnumValueLists;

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
  public static final EnumValueList daysOfWeek = EnumValueLists.of(DayOfWeek.values());

  public static final EnumValueList months = EnumValueLists.of(Month.values());
}
