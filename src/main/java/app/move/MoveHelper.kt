package app.move

/** Moves the floating window with the user's finger. */
class MoveHelper
