package com.fennolor.videormlogou.beans

/**
 * A paid course: its price and its lessons. select and histOry are the player's state, not the
 * server's.
 */
data class CourseCard(
    val id: String,
    val name: String,
    val amount: String,
    val courses: List<Course>
) {
    data class Course(
        val course: String,
        var select: Boolean,
        var histOry: WatchHistory?
    )
}
