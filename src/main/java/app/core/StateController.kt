package app.core

import androidx.lifecycle.ViewModel
import app.session.ProjectState

/** View model of two settings switches; their changes go through [project]'s settings tasks in its scope. */
class StateController(val project: ProjectState) : ViewModel()
