/*
 * Holds reservation values: store, service type and name, person, and three ids, readable from
 * outside but settable only inside this class. Callers fill a Builder, either through its
 * seven-argument constructor or through chained setters that each return the same Builder, then
 * call create. create copies every Builder field into a fresh config; this works because a nested
 * class can reach the outer class's private setters.
 */
package com.tallafen.banmacang.bean

class ReserveDataConfig {


    var storeId: String? = null
        private set
    /**
     * Stays 0 when no service type is given, since the Builder's own default is also 0.
     */
    var serviceType= 0
        private set
    var serviceName: String? = null
        private set
    var person: String? = null
        private set

    var serverId: String? = null
        private set
    var designerId: String? = null
        private set
    var craftsmanId: String? = null
        private set
    class Builder {
        private var mStoreId: String? = null
        private var mServiceType = 0
        private var mServiceName: String? = null
        private var mPerson: String? = null

        private  var mServerId: String? = null
        private var mDesignerId: String? = null
        private var mCraftsmanId: String? = null

        constructor(
            mStoreId: String?,
            mServiceType: Int,
            mServiceName: String?,
            mPerson: String?,
            mServerId: String?,
            mDesignerId: String?,
            mCraftsmanId: String?
        ) {
            this.mStoreId = mStoreId
            this.mServiceType = mServiceType
            this.mServiceName = mServiceName
            this.mPerson = mPerson
            this.mServerId = mServerId
            this.mDesignerId = mDesignerId
            this.mCraftsmanId = mCraftsmanId
        }

        /**
         * Leaves every field null and the service type 0 for the chained setters to fill.
         */
        constructor()


        fun StoreId(mStoreId: String?):Builder{
            this.mStoreId = mStoreId
            return this
        }

        fun ServiceType(mServiceType: Int):Builder{
            this.mServiceType = mServiceType
            return this
        }

        fun ServiceName(mServiceName: String?):Builder{
            this.mServiceName = mServiceName
            return this
        }
        fun Person(mPerson: String?):Builder{
            this.mPerson = mPerson
            return this
        }

        fun ServerId(mServerId: String?):Builder{
            this.mServerId = mServerId
            return this
        }
        fun DesignerId(mDesignerId: String?):Builder{
            this.mDesignerId = mDesignerId
            return this
        }
        fun CraftsmanId(mCraftsmanId: String?):Builder{
            this.mCraftsmanId = mCraftsmanId
            return this
        }


        /**
         * Overwrites all seven fields, so any Builder field never set becomes null or 0 in the
         * config.
         */
        private fun applyConfig(config: ReserveDataConfig): ReserveDataConfig {
            // Apply the new configuration
            config.storeId = mStoreId
            config.serviceType = mServiceType
            config.serviceName = mServiceName
            config.person = mPerson
            config.serverId = mServerId
            config.designerId = mDesignerId
            config.craftsmanId = mCraftsmanId
            return config
        }

        /**
         * Each call returns a new config, so later setter calls on this Builder do not change
         * configs already created.
         */
        fun create(): ReserveDataConfig {
            return applyConfig(ReserveDataConfig())
        }
    }
}
