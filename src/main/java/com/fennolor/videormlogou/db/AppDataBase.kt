/*
 * Declares the Room database holding LibItem and TaskItem tables at schema version 2, with an
 * automatic migration from 1 to 2, and hands out one lazily built instance per process.
 * getInstance takes the context from App.instance and defers to getDatabase, which is synchronized
 * so concurrent first calls build the database only once.
 */
package com.fennolor.videormlogou.db

import android.content.Context

import androidx.room.AutoMigration
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fennolor.videormlogou.App

import app.taskstore.LibItem
import app.taskstore.TaskDao
import app.taskstore.TaskItem

@Database(
    entities = [LibItem::class, TaskItem::class], version = 2
    , exportSchema = true,
    autoMigrations = [AutoMigration(1, 2)]
)
abstract class AppDataBase : RoomDatabase() {

    abstract fun libItemDao(): TaskDao

    companion object {
        /**
         * Cached after the first build; once it is set, later context arguments are ignored.
         */
        private var instance: AppDataBase? = null
        fun getInstance(): AppDataBase {
            val context: Context = App.instance
            return getDatabase(context)
        }

        @Synchronized
        fun getDatabase(context: Context): AppDataBase {
            instance?.let {
                return it
            }
            // Uses the application context so the cached database holds no Activity; the database
            // file is named Table_LibItem.
            return Room.databaseBuilder(
                context.applicationContext, AppDataBase::class.java,
                "Table_LibItem"
            ).build().apply {
                instance = this
            }
        }
    }
}
