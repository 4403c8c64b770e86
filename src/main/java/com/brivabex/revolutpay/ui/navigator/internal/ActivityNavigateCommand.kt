/*
 * Carries an explicit-activity navigation as a Parcelable: a destination, an optional config
 * stored under a bundle key, extras, a request code and intent flags. writeToParcel and CREATOR
 * must handle the fields in exactly the same order. The nullable extras and requestCode are each
 * preceded by a 0/1 presence marker.
 */
package com.brivabex.revolutpay.ui.navigator.internal

import android.os.Parcel
import android.os.Parcelable

/**
 * Specifies the command to navigate to an activity explicitly by its class.
 *
 * It is expected that navigation will employ "config" concept when creating such commands,
 * i.e. passing a parcelable "config" object via a well-known "configName" in bundle as an extra.
 */
internal data class ActivityNavigateCommand(

        val destination: NavigationDestination,

        val configName: String = defaultConfigName,
        val config: Parcelable? = null,

        val extras: Map<String, Any?>? = emptyMap(),

        val requestCode: Int? = null,

        /**
         * Intent flags applied when starting the activity
         */
        val flags: Int = 0,

        ) : NavigationCommand() {

    /**
     * The write order is destination, configName, config, the extras marker with size and pairs,
     * the requestCode marker with its value, then flags. For example, null extras with requestCode
     * 5 writes 0, then 1 and 5, then the flags.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(destination, flags)
        parcel.writeString(configName)
        parcel.writeParcelable(config, flags)

        // Null and empty extras stay distinct: null writes only 0, while an empty map writes 1 and
        // size 0 and reads back as an empty map.
        extras
                .let {
                    if (it == null)
                        parcel.writeInt(0)
                    else {
                        parcel.writeInt(1)
                        parcel.writeInt(it.size)
                        it.forEach { (key, value) ->
                            parcel.writeString(key)
                            // Parcel.writeValue supports only the types Parcel knows, and any
                            // other value throws at runtime.
                            parcel.writeValue(value)
                        }
                    }
                }

        requestCode
                .let {
                    if (it == null)
                        parcel.writeInt(0)
                    else {
                        parcel.writeInt(1)
                        parcel.writeInt(it)
                    }
                }

        // The parameter named flags shadows the property, so this.flags is needed to write the
        // intent flags.
        parcel.writeInt(this.flags)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ActivityNavigateCommand> = object : Parcelable.Creator<ActivityNavigateCommand> {
            // The constructor arguments are evaluated left to right, so their order here is the
            // read order and must match writeToParcel.
            override fun createFromParcel(parcel: Parcel): ActivityNavigateCommand {
                return ActivityNavigateCommand(
                        parcel.readParcelable(ActivityNavigateCommand::class.java.classLoader)!!,
                        parcel.readString()!!,
                        parcel.readParcelable(ActivityNavigateCommand::class.java.classLoader),
                        parcel.readInt().let {
                            if (it == 0)
                                null
                            else {
                                (0 until parcel.readInt())
                                        .map {
                                            parcel.readString()!! to parcel.readValue(ActivityNavigateCommand::class.java.classLoader)
                                        }
                                        .toMap()
                            }
                        },
                        parcel.readInt().let {
                            if (it == 0)
                                null
                            else
                                parcel.readInt()
                        },
                        parcel.readInt(),
                )
            }

            override fun newArray(size: Int): Array<ActivityNavigateCommand?> {
                return arrayOfNulls(size)
            }
        }
    }
}
