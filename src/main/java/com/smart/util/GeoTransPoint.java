/*
 * Holds a point with latitude in x and longitude in y; both value constructors set z to zero.
 */
package com.smart.util;

public class GeoTransPoint 
{
	double x, y, z;
	/**
	 * Leaves all three coordinates at their default of zero.
	 */
	public GeoTransPoint()
	{
		
	}
	
	public GeoTransPoint(double latitude, double longitude)
	{
		this.x = latitude;
		this.y = longitude;
		this.z = 0;
	}
	
	public GeoTransPoint(double latitude, double longitude, double z)
	{
		this.x = latitude;
		this.y = longitude;
		this.z = 0;
	}

	public double getX() 
	{
		return x;
	}

	public double getY() 
	{
		return y;
	}
}
