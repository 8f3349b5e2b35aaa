/*
 * Room entities for bloom filter metadata, identifiers and the identifier_deal link table, plus
 * the serializable service response for a deal. IdentifierWithDeals joins them: an identifier's
 * userId is matched to dealIds through identifier_deal, and each dealId to a bloom_filter row.
 */
package com.selmemex.ats.model

import androidx.room.ColumnInfo
import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.Junction
import androidx.room.PrimaryKey
import androidx.room.Relation
import kotlinx.serialization.Serializable

/** Stored metadata of a deal's bloom filter; dates in milliseconds. */
@Entity(tableName = "bloom_filter")
data class BloomFilterData(
    @PrimaryKey val dealId: String,
    val filePath: String? = null,
    val dealName: String? = null,
    @ColumnInfo(name = "status") val metadataStatus: String? = null,
    val version: Int? = null,
    val expiryDate: Long? = null,
    val salt: String? = null,
    val inputSize: Int? = null,
    val sizeInBytes: Long? = null,
    val dateCreated: Long? = null,
    val accuracy: Double? = null,
    val creator: String? = null
)

/** An active deal as listed by the bloom filter service; dates in seconds. */
@Serializable
data class BloomFilterResponse(
    val dealId: String? = null,
    val dealName: String? = null,
    val status: String? = null,
    val version: Int? = null,
    val expiryDate: Long? = null,
    val salt: String? = null,
    val inputSize: Int? = null,
    val sizeInBytes: Long? = null,
    val dateCreated: Long? = null,
    val accuracy: Double? = null,
    val creator: String? = null
)

@Entity(tableName = "identifier")
data class Identifier(
    val sha1: String?,
    val sha256: String?,
    val md5: String?,
    val customId: String?,
    val identifierType: Int?,
    val createdAt: Long?,
    val lastUsedAt: Long?
) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; 0 marks a row not
     * yet stored, which the insert turns into a generated id.
     */
    @PrimaryKey(autoGenerate = true)
    var userId: Long = 0
}

/**
 * The composite key allows each user and deal pair only once.
 */
@Entity(tableName = "identifier_deal", primaryKeys = ["userId", "dealId"])
data class IdentifierDeal(val userId: Long, val dealId: String)

/**
 * A linked dealId with no bloom_filter row adds nothing to deals.
 */
data class IdentifierWithDeals(
    @Embedded val identifier: Identifier,
    @Relation(
        parentColumn = "userId",
        entityColumn = "dealId",
        associateBy = Junction(IdentifierDeal::class)
    )
    val deals: List<BloomFilterData>
)
