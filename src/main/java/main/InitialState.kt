package main

/** The AppState the activity starts with. */
class InitialState(darkTheme: Boolean, dynamicColor: Boolean) : AppState(darkTheme, dynamicColor)
