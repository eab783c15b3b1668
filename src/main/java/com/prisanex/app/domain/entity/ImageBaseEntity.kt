/*
 * Open base class with no members, so ImageEntity inherits no state from it.
 */
package com.prisanex.app.domain.entity

open class ImageBaseEntity(
) {
}
