/*
 * Describes a transformer with the ids and names of its substation, feeder, region and pes. The
 * ids are primitive ints, so an unset id is 0, never null.
 */
package com.zenrelia.fdm.model.net;

public class TransformerResponse {
    public int transformerId;
    public String transformerNo;
    public int substationId;
    public String substationName;
    public int feederId;
    public String feederName;
    public int regionId;
    public String regionName;
    public int pesId;
    public String pesName;
}
