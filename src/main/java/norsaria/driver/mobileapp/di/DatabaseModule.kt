/*
 * Builds the app's one Room database and hands its four DAOs to Hilt for injection anywhere in the
 * app. The database is opened with a chain of migrations, each adding columns to tbOrder. A file
 * at schema version 1 through 6 is therefore stepped forward one version at a time, up to version
 * 7, without losing rows. The DAO providers are unscoped and ask the singleton database for a DAO
 * each time one is injected.
 */
package norsaria.driver.mobileapp.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton
import norsaria.driver.mobileapp.room.AppDatabase
import norsaria.driver.mobileapp.room.dao.DriverControlDao
import norsaria.driver.mobileapp.room.dao.LocateDao
import norsaria.driver.mobileapp.room.dao.OrderCompanyDao
import norsaria.driver.mobileapp.room.dao.OrderDao

/**
 * Installed in SingletonComponent, so the database binding lives as long as the application.
 */
@Module
@InstallIn(SingletonComponent::class)
object DatabaseModule {
    // Manual migration from v1 to v2
    private val MIGRATION_1_TO_2: Migration = object : Migration(1, 2) {
        // SQLite only lets ALTER TABLE add a NOT NULL column when it has a non-null default, and
        // that default also fills every existing row.
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new columns to the existing table while preserving data.
            database.execSQL("ALTER TABLE tbOrder ADD obtainCompanyId INTEGER NOT NULL DEFAULT 0")
            // Room checks the migrated table against the entity after migrating, so each column's
            // name, type and nullability here must match the entity, or opening fails.
            database.execSQL("ALTER TABLE tbOrder ADD orderClickLockSec INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE tbOrder ADD orderSoundTypeCd INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE tbOrder ADD vibratorSec INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE tbOrder ADD ttsMessage TEXT NOT NULL DEFAULT ''")
            database.execSQL("ALTER TABLE tbOrder ADD isReOrder INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE tbOrder ADD isBlinkEffect INTEGER NOT NULL DEFAULT 0")

        }
    }
    /**
     * Each migration covers exactly one step. Room chains them, so a version 2 file runs 2→3, 3→4,
     * 4→5, 5→6 and 6→7 in that order.
     */
    private val MIGRATION_2_TO_3: Migration = object : Migration(2, 3) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new column with a default value to preserve existing data
            database.execSQL("ALTER TABLE tbOrder ADD isJasaOrder INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Adds six columns in one step. Every statement runs before version 4 is recorded, so any one
     * that fails stops the upgrade.
     */
    private val MIGRATION_3_TO_4: Migration = object : Migration(3, 4) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new columns with sensible defaults
            database.execSQL("ALTER TABLE tbOrder ADD passMin INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE tbOrder ADD date2to6 INTEGER NOT NULL DEFAULT 0")
            // REAL columns hold floating-point values, so their default is written as 0.0.
            database.execSQL("ALTER TABLE tbOrder ADD dptDistance REAL NOT NULL DEFAULT 0.0")
            database.execSQL("ALTER TABLE tbOrder ADD arvDistance REAL NOT NULL DEFAULT 0.0")
            database.execSQL("ALTER TABLE tbOrder ADD shopCostTaxAmount INTEGER NOT NULL DEFAULT 0")
            database.execSQL("ALTER TABLE tbOrder ADD shopCostPayTypeCd INTEGER NOT NULL DEFAULT 0")
        }
    }
    private val MIGRATION_4_TO_5: Migration = object : Migration(4, 5) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new column 'orderFlag' with default 0 so existing rows get a valid value
            database.execSQL("ALTER TABLE tbOrder ADD orderFlag INTEGER NOT NULL DEFAULT 0")
        }
    }
    private val MIGRATION_5_TO_6: Migration = object : Migration(5, 6) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new column 'bindOrderCount' with default 0
            database.execSQL("ALTER TABLE tbOrder ADD bindOrderCount INTEGER NOT NULL DEFAULT 0")
        }
    }
    /**
     * Last step in the chain. Adding a version 8 needs both a new Migration(7, 8) and its
     * registration in provideDatabase.
     */
    private val MIGRATION_6_TO_7: Migration = object : Migration(6, 7) {
        override fun migrate(database: SupportSQLiteDatabase) {
            // Add new column 'customerPayStepMemo' with default empty string
            database.execSQL("ALTER TABLE tbOrder ADD customerPayStepMemo TEXT NOT NULL DEFAULT ''")
        }
    }

    @Singleton
    @Provides
    fun provideDatabase(@ApplicationContext appContext: Context): AppDatabase {
        // No destructive fallback is set. A file whose version has no registered migration path
        // makes Room throw when the database is opened, rather than wipe the data.
        return Room.databaseBuilder(
            appContext,
            AppDatabase::class.java,
            "ZenDeliveryDriver2.db"
        )
            .addMigrations(MIGRATION_1_TO_2)
            .addMigrations(MIGRATION_2_TO_3)
            .addMigrations(MIGRATION_3_TO_4)
            .addMigrations(MIGRATION_4_TO_5)
            .addMigrations(MIGRATION_5_TO_6)
            .addMigrations(MIGRATION_6_TO_7)
            .build()
    }

    /**
     * Unscoped, so each injection calls the DAO getter again, always on the one shared database.
     */
    @Provides
    fun provideOrderDao(database: AppDatabase): OrderDao = database.orderDao()

    @Provides
    fun provideLocateDao(database: AppDatabase): LocateDao = database.locateDao()

    @Provides
    fun provideOrderCompanyDao(database: AppDatabase): OrderCompanyDao = database.orderCompanyDao()

    @Provides
    fun provideDriverControlDao(database: AppDatabase): DriverControlDao = database.driverControlDao()

}
