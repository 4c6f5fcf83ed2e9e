// Stand-in for a UI toolkit measure result.
package app.coroutine

class MeasureResult
