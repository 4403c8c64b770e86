/*
 * Defines the presenter and view sides of a promo widget's MVP contract, plus DomainState, which
 * bundles cashback data, an experience enrollment and the phone, email and sending-flow sub-states
 * into one Parcelable. Each sub-state is a small Parcelable family. Singleton objects write one
 * placeholder int, and data classes get their parceling from @Parcelize. DomainState's Creator
 * must read fields back in exactly the order its writeToParcel writes them.
 */
package com.brivabex.revolutpay.ui.promo_widget

import android.os.Parcel
import android.os.Parcelable
import com.brivabex.revolutpay.api.CashbackState
import com.brivabex.revolutpay.api.ExperienceEnrollment
import com.brivabex.revolutpay.domain.model.CountryCode
import com.brivabex.revolutpay.ui.learn_more_activity.LearnMoreActivity
import com.brivabex.revolutpay.ui.picker.model.CountryInfo
import com.brivabex.revolutpay.ui.promo_widget.internal.PromoState
import com.brivabex.revolutpay.ui_kit.arch.mvp.MvpView
import com.brivabex.revolutpay.ui_kit.params.InputState
import com.brivabex.revolutpay.ui_kit.params.PhoneInputData
import com.brivabex.revolutpay.ui_kit.utils.ClickData
import kotlinx.parcelize.Parcelize

interface PromoWidgetContract {

    interface Presenter : com.brivabex.revolutpay.ui_kit.arch.mvp.Presenter<View> {

        fun onViewReady()

        fun saveState(): Parcelable

        fun restoreState(state: Parcelable)

        fun getLearnMoreInfo(): LearnMoreActivity.CashbackData?

        fun onCountrySelected(countryPickerInfo: CountryInfo)

        fun onPhoneNumberSubmitted(phoneInputData: PhoneInputData)

        fun onPhoneInputChanged(phoneInputData: PhoneInputData)

        fun onValidationResult(data: ClickData)

        val cashbackState: CashbackState?
    }

    interface View : MvpView {

        val localeCountryCode: CountryCode

        val locale: String

        val language: String

        val linkColor: Int

        fun showCountryInfo(countryInfo: CountryInfo)

        fun showTextState(textState: PromoState?)

        fun showError()

        fun showLoading()

        fun setPhoneInputState(phoneInputState: InputState)

        fun setPhoneNumberEntered(phone: String)
    }

    class DomainState(
        var cashbackState: CashbackState?,
        var experienceEnrollment: ExperienceEnrollment?,
        var phoneState: PhoneState,
        var emailState: EmailState,
        var sendingFlowState: SendingFlowState
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<DomainState> = Creator()
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Writes, in order: a 1/0 presence flag and then the cashback state's own fields, a 1/0
         * flag and then the enrollment's enum name, and then the three sub-states through
         * writeParcelable. writeParcelable also records each sub-state's class name so the
         * matching CREATOR can be found on read.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The elvis branch runs only when cashbackState is null, because also returns its
            // non-null receiver otherwise. For example, null writes just 0, while a present value
            // writes 1 followed by its fields.
            cashbackState?.also {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            } ?: dest.writeInt(0)

            experienceEnrollment?.also {
                dest.writeInt(1)
                // The enum is stored by name, so reading it back with valueOf fails if that
                // constant has been renamed or removed between the write and the read.
                dest.writeString(it.name)
            } ?: dest.writeInt(0)

            dest.writeParcelable(phoneState, flags)
            dest.writeParcelable(emailState, flags)
            dest.writeParcelable(sendingFlowState, flags)
        }

        class Creator : Parcelable.Creator<DomainState> {

            /**
             * The argument order mirrors writeToParcel: first the two flag-prefixed nullable
             * values, then the three sub-states. Any other order would misalign the stream. A 0
             * flag yields null without consuming further data.
             */
            override fun createFromParcel(input: Parcel): DomainState {
                return DomainState(
                    if (input.readInt() == 0) null else CashbackState.CREATOR.createFromParcel(input),
                    if (input.readInt() == 0) null else ExperienceEnrollment.valueOf(input.readString()!!),
                    input.readParcelable<PhoneState>(DomainState::class.java.classLoader)!!,
                    input.readParcelable<EmailState>(DomainState::class.java.classLoader)!!,
                    input.readParcelable<SendingFlowState>(DomainState::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<DomainState?> = arrayOfNulls(size)
        }
    }

    interface PhoneState : Parcelable {

        /**
         * A singleton with a hand-written CREATOR. It writes a placeholder 1, and the creator
         * consumes that int and returns the same instance, so identity checks against Empty still
         * hold after a round trip.
         */
        object Empty : PhoneState {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(`in`: Parcel): Empty {
                    // The value is discarded. Reading it keeps the parcel position in step with
                    // the int that writeToParcel wrote.
                    `in`.readInt()
                    return Empty
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        @Parcelize
        data class Preset(val phone: String) : PhoneState

        @Parcelize
        data class CountrySelected(val countryInfo: CountryInfo) : PhoneState
    }

    interface SendingFlowState : Parcelable {

        @Parcelize
        data class Sent(val phoneInputData: PhoneInputData) : SendingFlowState

        /**
         * Confirmation and Error use the same placeholder-int pattern as PhoneState.Empty: each
         * parcels to a single int and restores to its singleton.
         */
        object Confirmation : SendingFlowState {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Confirmation> {
                override fun createFromParcel(`in`: Parcel): Confirmation {
                    `in`.readInt()
                    return Confirmation
                }

                override fun newArray(size: Int): Array<Confirmation?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        object Error : SendingFlowState {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Error> {
                override fun createFromParcel(`in`: Parcel): Error {
                    `in`.readInt()
                    return Error
                }

                override fun newArray(size: Int): Array<Error?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

    }

    /**
     * Unlike PhoneState and SendingFlowState, EmailState is sealed, so a when over it can be
     * exhaustive over Empty and Valid.
     */
    sealed interface EmailState : Parcelable {

        object Empty : EmailState {
            @JvmField
            val CREATOR = object : Parcelable.Creator<Empty> {
                override fun createFromParcel(`in`: Parcel): Empty {
                    `in`.readInt()
                    return Empty
                }

                override fun newArray(size: Int): Array<Empty?> {
                    return arrayOfNulls(size)
                }
            }

            override fun describeContents(): Int {
                return 0
            }

            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeInt(1)
            }
        }

        @Parcelize
        data class Valid(val email: String) : EmailState
    }
}
