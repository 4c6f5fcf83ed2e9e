package di

import container.DiComponent

/** Something that resolves its dependencies from a container. */
interface DiComponentOwner {
    fun getDiComponent(): DiComponent
}
