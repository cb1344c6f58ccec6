// Stand-in for VoxelPacket.
package com.evterex.voxelpacket.exceptions;

public class VoxelPacketException extends Exception
{
    public VoxelPacketException(String message)
    {
        super(message);
    }
}
