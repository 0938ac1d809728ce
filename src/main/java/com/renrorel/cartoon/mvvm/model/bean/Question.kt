package com.renrorel.cartoon.mvvm.model.bean

import android.os.Parcel
import android.os.Parcelable

/** A help question and its answer; id names it when telling the server whether the answer helped. */
class Question() : Parcelable {
    var id: Int? = null
    var question: String? = null
    var answer: String? = null

    constructor(parcel: Parcel) : this() {
        id = parcel.readValue(Int::class.java.classLoader) as Int?
        question = parcel.readString()
        answer = parcel.readString()
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeValue(id)
        parcel.writeString(question)
        parcel.writeString(answer)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<Question> {
        override fun createFromParcel(parcel: Parcel) = Question(parcel)

        override fun newArray(size: Int) = arrayOfNulls<Question>(size)
    }
}
